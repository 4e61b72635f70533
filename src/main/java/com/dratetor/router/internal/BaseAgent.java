/*
 * Abstract base that keeps the AgentContext passed at construction and exposes it to subclasses
 * through a getter.
 */
package com.dratetor.router.internal;

/**
 * <pre>
 *     @desc 代理基本类别
 * </pre>
 */

public abstract class BaseAgent {

    private AgentContext agentContext;

    public BaseAgent(AgentContext agentContext) {
        this.agentContext = agentContext;
    }

    public AgentContext getAgentContext() {
        return agentContext;
    }
}
