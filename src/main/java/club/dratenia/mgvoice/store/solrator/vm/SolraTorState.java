package club.dratenia.mgvoice.store.solrator.vm;

/**
 * Two stateless states. Each one is exposed through its own shared instance field.
 */
public abstract class SolraTorState {

    public static final class SolraTorStateDefault extends SolraTorState {
        public static final SolraTorStateDefault instance = new SolraTorStateDefault();
    }

    public static final class SolraTorStateAlternate extends SolraTorState {
        public static final SolraTorStateAlternate instance = new SolraTorStateAlternate();
    }

}
