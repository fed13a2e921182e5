/*
 * Shows fragments inside a container by adding or reusing them under a tag equal to their class
 * name. Every other fragment the manager holds is hidden, and each switch is recorded on the back
 * stack. showFragment builds one transaction, lets showOnly fill it with show and hide operations,
 * then commits it, logging any failure to Crashlytics instead of throwing. replaceContent swaps
 * whatever sits in R.id.content, with no back-stack entry.
 */
package co.norrilin.android.v2.util

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.norrilin.android.R
import com.crashlytics.android.Crashlytics

object ActivityUtil {

    @SuppressLint("CommitTransaction")
    fun showFragment(containerId: Int, manager: FragmentManager, fragment: Fragment) {
        val transaction = manager.beginTransaction()
        // The class name is the tag, so at most one instance per class is added; if one already
        // exists, the passed instance is ignored and the existing one is shown.
        if (manager.findFragmentByTag(fragment.javaClass.name) == null) {
            try {
                transaction.add(containerId, fragment, fragment.javaClass.name)
                showOnly(transaction, manager, fragment)
                transaction.addToBackStack(fragment.javaClass.name)
                transaction.commit()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            try {
                showOnly(transaction, manager, fragment)
                transaction.addToBackStack(fragment.javaClass.name)
                transaction.commit()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private fun showOnly(transaction: FragmentTransaction,
                         fragmentManager: FragmentManager,
                         fragment: Fragment) {
        // The loop covers only fragments the manager already holds, so a fragment added earlier in
        // this uncommitted transaction is skipped and stays visible as added.
        for (f in fragmentManager.fragments) {
            if (f.tag.equals(fragment.javaClass.name)) {
                transaction.show(f)
            } else {
                transaction.hide(f)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    fun replaceContent(fragment: Fragment, fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment)
        transaction.commit()
    }

}
