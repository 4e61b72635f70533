package sdk.protocol.listener;

import sdk.protocol.model.Params;

public interface InterceptEventListener {

    void keepOn(Params params);
}
