package sdk.proxy.screenshot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时轮询任务: 按任务取消
 */
public class ScheduledExecutorManager {

    private static final ScheduledExecutorManager instance = new ScheduledExecutorManager();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<Runnable, ScheduledFuture<?>> futures = new ConcurrentHashMap<>();

    private ScheduledExecutorManager() {
    }

    public static ScheduledExecutorManager getInstance() {
        return instance;
    }

    /**
     * initialDelay 毫秒后开始, 每 period 毫秒执行一次, 直到 cancelSchedule
     */
    public void schedule(Runnable task, long initialDelay, long period) {
        futures.put(task, executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS));
    }

    public void cancelSchedule(Runnable task) {
        ScheduledFuture<?> future = futures.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
