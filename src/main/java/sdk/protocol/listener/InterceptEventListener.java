/*
 * Single callback that resumes an intercepted event and hands on its Params.
 */
package sdk.protocol.listener;

import com.dratetor.router.utils.Params;

public interface InterceptEventListener {

    void keepOn(Params params);
}
