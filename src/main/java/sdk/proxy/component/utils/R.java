package sdk.proxy.component.utils;

public final class R {
    private R() {
    }

}
