/*
 * Wraps a callback so it can be called as Function1<Any?,Unit>, and the constructor used decides
 * how invoke treats its argument.
 */
package app.room.api

import app.gift.send.CpAnimationResourceFetcher
import app.room.mic.ManageMicToastOnErrorFromDialog
import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorCallbackAdapter:Function1<Any?,Unit>{
    private val callback:Function1<Any?,Unit>
    /**
     * Set to 0 by the dialog constructor and to 1 by the other; invoke reads it to choose a
     * branch.
     */
    private val type:Int
    constructor(bindFromDialog: ManageMicToastOnErrorFromDialog) {
        this.type = 0
        // The dialog binding itself becomes the callback, so invoke calls straight into it.
        this.callback = bindFromDialog as Function1<Any?,Unit>
    }

    constructor(fromOwner: CpAnimationResourceFetcher, reqStr: String, function1: Function1<Any?, Unit>) {
        this.type = 1
        this.callback = function1
    }

    override fun invoke(p1: Any?) {
        when(type){
            0->{
                // Type 0 needs a CustomHttpException argument; any other value throws
                // ClassCastException.
                callback((p1 as CustomHttpException))
            }
            else->{
                // The argument is dropped, so the wrapped function1 always receives null.
                callback(null)
            }
        }
    }

}
