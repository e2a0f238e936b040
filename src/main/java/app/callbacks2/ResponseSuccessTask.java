/*
 * Dismisses the owner's progress dialog, then calls onDataRefreshed only when the status is
 * exactly 200; for example, 201 only dismisses.
 */
package app.callbacks2;

public class ResponseSuccessTask implements Runnable {

    public final ActivityApiCallback owner;
    public final h.J response;

    public ResponseSuccessTask(ActivityApiCallback owner, h.J response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
        if (response.c_4 == 200){
            owner.owner.onDataRefreshed();
        }
    }
}
