/*
 * A first-in, first-out queue kept as a singly linked chain of QueueNode objects. enqueue appends
 * behind rear, and dequeue returns the data at front and moves front forward. Both public fields
 * are null when the queue is empty, and they point to the same node when it holds one element.
 */
package com.jalvivel.foundation.utils.queen;

public class QueueLinked {
    public QueueNode rear = null;

    public QueueNode front = null;

    /**
     * 对元素执行入队操作
     *
     * @param thedata 需要入队的元素
     */
    public void enqueue(Object thedata) {
        //链表原为空
        if (rear == null && front == null) {
            rear = new QueueNode(thedata);
            front = rear;
        } else {
            // The new node is linked behind the current tail and then becomes the tail; front is
            // left unchanged.
            QueueNode q = new QueueNode(thedata);
            if (rear != null) {
                rear.next = q;
                rear = rear.next;
            }
        }
    }

    /**
     * 执行为队列的出队操作
     *
     * @return 返回队列的头元素
     */
    public Object dequeue() {
        Object temp;

        if (front == null) {
            return null;
        }
        //链表只有一个数据元素
        else if (front == rear && rear != null) {
            rear = null;
            temp = front.data;
            front = null;
            return temp;
        } else {
            temp = front.data;
            front = front.next;
            return temp;
        }
    }

    /**
     * 获取头元素
     *
     * @return 返回头元素
     */
    public QueueNode getFront() {
        return front;
    }

    public static void main(String[] args) {
        QueueLinked queue = new QueueLinked();
        queue.enqueue("张三");
        queue.enqueue("李斯");
        queue.enqueue("赵五");
        queue.enqueue("王一");

        // Prints the first enqueued value, then the data of the node that is now at the front,
        // which is the second one enqueued.
        System.out.println(queue.dequeue());
        System.out.print(queue.getFront().data);
    }
}
