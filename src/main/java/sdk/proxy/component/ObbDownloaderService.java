package sdk.proxy.component;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * obb下载服务，校验用的公钥来自ObbDownloaderComponent
 */
public class ObbDownloaderService extends DownloaderService {

    private static final byte[] SALT = new byte[]{3, 41, -15, -2, 57, 92, -101, -11, 47, 5, -7, -3, 8, 6, -104, -109, -31, 44, -3, 86};

    @Override
    public String getPublicKey() {
        try {
            return ((ObbDownloaderComponent) ComponentPool.getInstance().getComponent(ObbProtocol.class)).publicKey();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        return ObbAlarmReceiver.class.getName();
    }
}
