/*
 * Fetches family income from the shared family service, taking no arguments.
 */
package app.family.api

suspend fun getFamilyIncome(
) = FamilyServiceProvider.getFamilyService().getIncome()
