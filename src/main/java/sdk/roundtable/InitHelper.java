/*
 * Holds one lazily created, process-wide call counter that init_plugins_lua uses to tell the first
 * initialization call from later plugin reports.
 */
package sdk.roundtable;

public class InitHelper {
    private static volatile InitHelper instance;
    public static InitHelper getInstance(){
        if(instance == null){
            synchronized (InitHelper.class){
                if (instance == null){
                    instance = new InitHelper();
                }
            }
        }
        return instance;

    }

    private int count = 0;
    public void increase(){
        count++;
    }
    public int getCount(){
        return count;
    }
    public void reset(){
        count = 1;
    }
}
