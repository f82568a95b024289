/*
 * Contract for being handed an RxJava PublishSubject that carries IManagerIntent values.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T: IManagerIntent> {

    fun setPublishSubject(subject: PublishSubject<T>)

}
