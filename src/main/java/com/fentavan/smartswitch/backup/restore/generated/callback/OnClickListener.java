/*
 * Adapts View.OnClickListener to a single callback. Each instance keeps a listener and an integer
 * source id, and on click passes both the id and the clicked view to _internalCallbackOnClick.
 */
package com.fentavan.smartswitch.backup.restore.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
