package app.brivovio;

import androidx.lifecycle.f1_2;

/**
 * Holds a mutable {@code Double} live value; {@code coin} exposes the same instance.
 */
public final class BrivoVioViewModel extends f1_2 {
       public final androidx.lifecycle.i0_2<Double> mutableCoin = new androidx.lifecycle.i0_2<>();
       /**
        * coin is the same object as mutableCoin, so a value set on one is seen through the other.
        */
       public final androidx.lifecycle.i0_2 coin = mutableCoin;
   }
