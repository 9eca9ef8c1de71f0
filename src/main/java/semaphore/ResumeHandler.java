/*
 * Callback that receives one untyped value to resume with.
 */
package semaphore;

public interface ResumeHandler {
    void resume(Object obj);
}
