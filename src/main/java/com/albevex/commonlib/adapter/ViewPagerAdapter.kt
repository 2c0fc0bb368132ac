/*
 * FragmentPagerAdapter over a replaceable fragment list, with titles from a fixed array.
 * updateFragmentList swaps the contents and notifies. getItemId is based on each fragment's hash
 * code, and getItemPosition returns POSITION_NONE for fragments no longer listed, so replaced
 * pages are rebuilt. instantiateItem adds the listed fragment when the manager holds a different
 * one, and destroyItem removes unlisted fragments itself.
 */
package com.albevex.commonlib.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * description: ViewPager Adapter
 */
class ViewPagerAdapter(
  private val mFragmentManager: FragmentManager,
  fragments: List<Fragment>,
  private val mTitle: Array<String>,
) : FragmentPagerAdapter(mFragmentManager) {
  private val mFragmentList = mutableListOf<Fragment>()

  init {
    updateFragmentList(fragments)
  }
  fun updateFragmentList(fragmentList: List<Fragment>) {
    if (!mFragmentList.isNullOrEmpty()) {
      mFragmentList.clear()
    }
    mFragmentList.addAll(fragmentList)
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): Fragment {
    return mFragmentList[position]
  }

  override fun getCount(): Int {
    return mFragmentList.size
  }

  override fun getPageTitle(position: Int): CharSequence? {
    // mTitle needs at least as many entries as there are fragments, or this index throws.
    return mTitle[position]

  }

  override fun getItemId(position: Int): Long {
    // A new fragment instance in the same slot gets a different id, so the base class looks up a
    // different fragment tag.
    return mFragmentList[position].hashCode().toLong()
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val fragment = super.instantiateItem(container, position) as Fragment
    val f = mFragmentList[position]
    // Same instance already restored by the manager: it is reused as is.
    if (fragment === f) {
      return fragment
    }
    // commitAllowingStateLoss lets the add go through even after the manager has saved its state.
    mFragmentManager.beginTransaction().add(container.id, f).commitAllowingStateLoss()
    return f
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    val fragment = obj as Fragment
    // Fragments still in the list take the base path; removed ones are dropped only while the
    // manager's state is not saved.
    if (mFragmentList.contains(fragment)) {
      super.destroyItem(container, position, obj)
      return
    }
    if (!mFragmentManager.isStateSaved) {
      mFragmentManager.beginTransaction().remove(fragment).commit()
    }
  }


  override fun getItemPosition(f: Any): Int {
    return if ((f as Fragment).isAdded && mFragmentList.contains(f)) {
      mFragmentList.indexOf(f)
    } else POSITION_NONE
  }

}
