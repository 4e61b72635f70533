/*
 * Sample source and consumer: TestObs prints its params and emits one string, which TestConsumer
 * prints after a greeting.
 */
package gf.roundtable.event;

import gf.roundtable.event.consumer.Consumer;
import gf.roundtable.event.consumer.ConsumerEmitter;
import gf.roundtable.event.consumer.ConsumerSource;

public class Test {

    static class TestObs extends ConsumerSource {

        @Override
        public void subscribe(ConsumerEmitter emitter) {

            // getParams() is null unless withParams was called first, in which case toString
            // throws NullPointerException.
            System.out.println("params : " + getParams().toString());

            emitter.accept("aaaaa");

        }
    }

    static class TestConsumer implements Consumer {

        @Override
        public void accept(Object object) {

            System.out.println("hello " + object);
        }
    }


    public static void main(String[] args) {
    }
}
