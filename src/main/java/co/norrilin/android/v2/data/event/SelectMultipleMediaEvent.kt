/*
 * Event carrying a mutable list of selected media paths, empty by default.
 */
package co.norrilin.android.v2.data.event

class SelectMultipleMediaEvent(val path: ArrayList<String> = arrayListOf())
