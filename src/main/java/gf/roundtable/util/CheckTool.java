/*
 * Forwards a flag, event and payload to whichever plugin FTMediator returns for INKTProtocol, and
 * does nothing when that lookup gives null.
 */
package gf.roundtable.util;

import sdk.protocol.INKTProtocol;

public class CheckTool {
    private CheckTool() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Exceptions are printed and swallowed, so reporting never breaks the caller's flow.
     */
    public static void nktCheck(String flag, String event, Object params) {
        try {
            INKTProtocol nktProtocol = FTMediator.getInstance()
                    .navigation(INKTProtocol.class);
            if (nktProtocol != null) {
                nktProtocol.sendMessage(flag, event, params);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
