/*
 * Reflection helpers that build a view binding from the type arguments of an activity's or
 * fragment's superclass, plus a null-branch helper. Both inflateWithGeneric variants pass a lambda
 * to withGenericViewDataBindingClass, which walks up the class chain and hands the lambda each
 * parameterized level's second type argument until the static inflate call succeeds. A
 * data-binding result then gets a lifecycle owner so its observed values follow the screen.
 */
package com.albevex.commonlib.extend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * @Description 非空时执行 notNullAction，为空时执行 nullAction
 * usage
 *  t.notNull(notNullAction = {
 *    it.haha()
 * }, nullAction = {
 *    "执行 null操作"
 * })
 */

inline fun <T> T.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    if (this != null) {
        notNullAction(this)
    } else {
        nullAction()
    }
}

// 获取 obj 父类第一个泛型参数的 class
@Suppress("UNCHECKED_CAST")
fun <VM> getGenericClass(obj: Any): Class<VM> {
    // Looks only one level up and throws ClassCastException if that superclass is not
    // parameterized or its first argument is not a plain class.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> AppCompatActivity.inflateWithGeneric(layoutInflater: LayoutInflater): VB {
    val viewBinding = withGenericViewDataBindingClass<VB>(this) {
        // Calls the generated static inflate(LayoutInflater), so the receiver is null.
        it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
    if (viewBinding is ViewDataBinding) {
        viewBinding.setLifecycleOwner(this)
    }
    return viewBinding
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    val viewBinding = withGenericViewDataBindingClass<VB>(this) {
        // The primitive boolean type is needed for getMethod to match the three-argument inflate
        // overload.
        it.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }
    if (viewBinding is ViewDataBinding) {
        // Uses the view's lifecycle, so it must be read while the fragment has a view.
        viewBinding.setLifecycleOwner(viewLifecycleOwner)
    }
    return viewBinding
}

private fun <VB : ViewBinding> withGenericViewDataBindingClass(obj: Any, block: (Class<VB>) -> VB): VB {
    // type always holds the generic form of superclass; both move up one level per pass until the
    // chain passes Object.
    var type = obj.javaClass.genericSuperclass
    var superclass: Class<*>? = obj.javaClass.superclass
    while (superclass != null) {
        if (type is ParameterizedType) {
            // NoSuchMethodException or ClassCastException here means this level's argument is not
            // a usable binding class, so the search moves up.
            try {
                @Suppress("UNCHECKED_CAST")
                return block(type.actualTypeArguments[1] as Class<VB>)
            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
            } catch (e: InvocationTargetException) {
                // Rethrows what inflate itself threw, so callers see the real cause.
                throw e.targetException
            }
        }
        type = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    throw IllegalArgumentException("dataBinding error")
}
