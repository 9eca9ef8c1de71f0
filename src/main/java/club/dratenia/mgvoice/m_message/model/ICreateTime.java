/*
 * Declares a creation-time getter; DefaultImpls supplies a static fallback that ignores its
 * argument and returns Long.MAX_VALUE.
 */
package club.dratenia.mgvoice.m_message.model;

public interface ICreateTime {

    long getCreateTime();


    public final class DefaultImpls {

        public static long getCreateTime(ICreateTime time) {
            return Long.MAX_VALUE;
        }
    }
}
