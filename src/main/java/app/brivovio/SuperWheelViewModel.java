package app.brivovio;

import androidx.lifecycle.ViewModel;

/**
 * Holds a mutable {@code Double} live value; {@code coin} exposes the same instance.
 */
public final class SuperWheelViewModel extends ViewModel {
       public final androidx.lifecycle.MutableLiveData<Double> mutableCoin = new androidx.lifecycle.MutableLiveData<>();
       /**
        * coin is the same object as mutableCoin, so a value set on one is seen through the other.
        */
       public final androidx.lifecycle.MutableLiveData<Double> coin = mutableCoin;
   }
