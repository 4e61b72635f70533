// Stand-in for the UniWebView Unity plugin's web dialog (a paid Unity asset). No dialog is created in this program.
package com.dralanix.uniwebview;

public class UniWebViewDialog {

    public void updateContentSize() {
    }

    public void HideSystemUI() {
    }

    public void goForeGround() {
    }

    public void goBackGround() {
    }
}
