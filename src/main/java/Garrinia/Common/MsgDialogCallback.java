/*
 * Receives a MsgDialog after it has been hidden; the dialog's isYes gives the choice.
 */
package Garrinia.Common;

public interface MsgDialogCallback {
public void msgDialogAction (MsgDialog dialog);
}
