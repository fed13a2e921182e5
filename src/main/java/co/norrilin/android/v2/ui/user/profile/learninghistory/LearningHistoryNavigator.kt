/*
 * Navigator of the learning history section; it adds nothing to BaseNavigator.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory

import co.norrilin.android.v2.ui.base.BaseNavigator

interface LearningHistoryNavigator : BaseNavigator
