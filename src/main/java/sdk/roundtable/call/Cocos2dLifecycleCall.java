/*
 * Replays an Android activity callback, queued by RoundTable.dispatchLiveEvent, onto the matching
 * Proxyer method. The objects array carries the callback's arguments by position, and each case
 * casts them to the types that callback expects, so the caller must keep that order.
 */
package sdk.roundtable.call;

import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;
import com.dratetor.session.Call;

public class Cocos2dLifecycleCall extends Call {
    private String event;
    private Object[] objects;

    public Cocos2dLifecycleCall(String event, Object[] objects) {
        this.event = event;
        this.objects = objects;
    }

    @Override
    protected void execute() {


        switch (this.event){
            case "onActivityResult":
                // Expects Integer requestCode, Integer resultCode, then Intent data; the int casts
                // unbox, so a null or non-Integer entry throws, and nothing here catches it.
                int requestCode = (int) this.objects[0];
                int resultCode = (int) this.objects[1];
                Intent data = (Intent) this.objects[2];
                Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            case "onPause":
                Proxyer.getInstance().onPause();
                break;
            case "onDestroy":
                Proxyer.getInstance().onDestroy();
                break;
            // onExitGame maps to exitGame, not to a lifecycle method of the same name.
            case "onExitGame":
                Proxyer.getInstance().exitGame();
                break;
            case "onRestart":
                Proxyer.getInstance().onRestart();
                break;
            case "onStart":
                Proxyer.getInstance().onStart();
                break;
            case "onBackPressed":
                Proxyer.getInstance().onBackPressed();
                break;
            case "onNewIntent":
                Proxyer.getInstance().onNewIntent((Intent)this.objects[0]);
                break;
            case "onStop":
                Proxyer.getInstance().onStop();
                break;
            case "onResume":
                Proxyer.getInstance().onResume();
                break;
            case "onRequestPermissionsResult":
                // Expects Integer requestCode, String[] permissions, then int[] grantResults, the
                // order of the Android callback.
                Proxyer.getInstance().onRequestPermissionsResult((int)this.objects[0], (String[])this.objects[1], (int[])this.objects[2]);
                break;
            case "onConfigurationChanged":
                Proxyer.getInstance().onConfigurationChanged((Configuration)this.objects[0]);
                break;
                // Unknown events go to the generic handler under their own name, with the whole
                // argument array under life_event_info.
                default:
                    Params params = new Params();
                    params.put("life_event_info", this.objects);
                    Proxyer.getInstance().eventHandler(event, params);
        }
    }
}
