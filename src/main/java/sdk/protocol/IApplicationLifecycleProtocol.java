package sdk.protocol;

import com.dratetor.router.protocol.lifecycle.ApplicationLifecycleProtocol;

/**
 * 插件的 Application 生命周期（与组件的 ApplicationLifecycleProtocol 相同）
 */
public interface IApplicationLifecycleProtocol extends ApplicationLifecycleProtocol {
}
