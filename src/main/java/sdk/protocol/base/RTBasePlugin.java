package sdk.protocol.base;

import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of every plugin: its title, the protocols it implements and its state.
 */
public class RTBasePlugin extends RTBase {

    private String title = "";

    private List<String> protocols = new ArrayList<>();

    private boolean adCollectionOpen = true;

    private boolean isInit;

    /**
     * 渠道拉起游戏时带来的参数（rt_sdk_*）
     */
    private Params intentParams = new Params();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }

    public boolean isAdCollectionOpen() {
        return adCollectionOpen;
    }

    public void setAdCollectionOpen(boolean adCollectionOpen) {
        this.adCollectionOpen = adCollectionOpen;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        this.isInit = init;
    }

    public Params getIntentParams() {
        return intentParams;
    }

    public void setIntentParams(Params intentParams) {
        this.intentParams = intentParams;
    }
}
