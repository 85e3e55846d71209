/*
 * Callback that elements call with themselves and the triggering event.
 */
package com.elmelia.appkit;

import java.util.EventObject;

public interface NEDialogDelegate
{
   public void handleEvent(NEDialogElement obj, EventObject e);
}
