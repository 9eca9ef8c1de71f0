/*
 * Logs the message of an HTTP error and returns Unit, so it can serve as a Kotlin error callback.
 */
package net.gardanex;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.jvm.functions.Function1;

import logging.Logger;

import kotlin.Unit;

public final class ErrorLogAction implements Function1<CustomHttpException, Unit> {

    @Override
    public final Unit invoke(CustomHttpException obj) {
        Logger.log(obj.getMessage(), new Object[0]);

        return Unit.INSTANCE;
    }

}
