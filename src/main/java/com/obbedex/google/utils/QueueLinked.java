/*
 * A singly linked first-in first-out queue of arbitrary objects. enqueue appends after rear,
 * dequeue takes from front, and both pointers are null exactly when the queue is empty.
 */
package com.obbedex.google.utils;

/**
 * 普通队列
 */
public class QueueLinked {
    public QueueNode rear;//尾指针
    public QueueNode front;//头指针


    //初始化队列(头指针=尾指针)
    public QueueLinked() {
        this.rear = null;
        this.front = null;
    }

    //入队(尾指针向后移)
    public void enqueue(Object p) {
        // Both pointers are null only when the queue is empty, so the first node becomes both
        // front and rear.
        if (rear == null && front == null) {
            rear = new QueueNode(p);
            front = rear;
        } else {
            QueueNode temp=new QueueNode(p);
            if(rear!=null){
                rear.next =temp;
                rear=rear.next;
            }
        }
    }

    //出队(队头向后移)
    public Object dequeue() {
        Object v ;
        //判断队列是否为空
        if (front==null) {
            // An empty queue yields null, which looks the same as a stored null value.
            return null;
        } else {
            // Removing the last node clears both pointers, so the next enqueue takes the
            // empty-queue branch again.
            if(front==rear&&rear!=null){
                //队列中只剩下最后一个元素，出队后对列为空
                v=front.data;
                rear=null;
                front=null;
            }else{
                v=front.data;
                front=front.next;
            }
        }
        return v;
    }

    //获头指针
    public QueueNode getFront() {
        return front;
    }

    /**
     * 测试普通队列
     */
    public static void main(String[] args) {
        // After four enqueues, dequeue prints the first item and getFront then holds the second.
        QueueLinked queue = new QueueLinked();
        queue.enqueue("张三");
        queue.enqueue("李斯");
        queue.enqueue("赵五");
        queue.enqueue("王一");
        System.out.println(queue.dequeue());
        System.out.print(queue.getFront().data);
    }
}
