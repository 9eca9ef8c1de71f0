/*
 * Consumer side of MessageReceiver: it takes messages from the queue one at a time and passes each
 * to every interceptor that accepts it, in the set's order. The value returned by process is
 * ignored, so each interceptor receives the same message object.
 */
package app.im.receive

import chat.message.ImSessionHolder
import club.dratenia.mgvoice.m_message.connection.exception.IMReceiveUnknownError

class ReceiveLoop(
    private val receiver: MessageReceiver
) : Runnable {
    override fun run() {
        // Runs until the flag is set; an interrupt while waiting is reported and ends the loop
        try {
            while (!receiver.running) {
                // take blocks until a message arrives, so the running flag is checked again only
                // after that message has been handled.
                val message = receiver.queue.take()
                val processorIterator = receiver.processors.iterator()
                
                while (processorIterator.hasNext()) {
                    val processor = processorIterator.next()
                    // A failure in one interceptor is caught, printed and reported, and the
                    // remaining interceptors still run for that message.
                    try {
                        if (processor.accepts(message)) {
                            processor.process(message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val error = IMReceiveUnknownError(e)
                        // Reporting is itself guarded, so an exception thrown by the session
                        // cannot end the loop.
                        try {
                            val session = ImSessionHolder.session
                            if (session != null) {
                                session.reportError(error)
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: InterruptedException) {
            val error = IMReceiveUnknownError(e)
            try {
                val session = ImSessionHolder.session
                if (session != null) {
                    session.reportError(error)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
