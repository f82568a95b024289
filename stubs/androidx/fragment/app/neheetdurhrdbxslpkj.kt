// Stand-in: the scrambled name under which the project's code refers to androidx DialogFragment.
package androidx.fragment.app

typealias neheetdurhrdbxslpkj = DialogFragment
