/*
 * A singly linked node; the shorter constructors call the full one and leave the missing data or
 * successor null.
 */
package com.obbedex.sdk.krself.entity;

public class QueueNode {
	// Object数据域，用于保存结点元素值
	public Object data; 
	// QueueNode类型引用，用于保存后继结点的引用
	public QueueNode next; 
	
	public QueueNode(){
		this(null,null);
	}
	
	public QueueNode(Object data){
		this(data,null);
	}
	
	public QueueNode(Object data,QueueNode next){
		this.data = data;
		this.next = next;
	}
}
