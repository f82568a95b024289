package com.didi.sdk.business.view.base

/** A screen component that a presenter drives. */
interface IView
