package com.didi.unifylogin.base.presenter

/**
 * A presenter of one sign-in screen.
 */
interface ILoginBasePresenter
