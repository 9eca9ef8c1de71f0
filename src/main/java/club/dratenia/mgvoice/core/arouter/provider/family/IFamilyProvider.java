/*
 * Provider contract whose getFamilyData is a Kotlin suspend function yielding an Integer, seen
 * from Java through a Continuation.
 */
package club.dratenia.mgvoice.core.arouter.provider.family;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;

import kotlin.coroutines.Continuation;

public interface IFamilyProvider extends IARouterProvider {

    Object getFamilyData(Continuation<? super Integer> continuation);
}
