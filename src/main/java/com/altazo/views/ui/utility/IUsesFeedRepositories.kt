/*
 * Merges the ad and activity repository contracts and adds no members of its own.
 */
package com.altazo.views.ui.utility

interface IUsesFeedRepositories : IUsesAdRepository, IUsesActivityRepository {

}
