// Stand-in for React Native's developer-support manager (React Native is not served): only the
// type the exceptions module is built with.
package com.facebook.react.devsupport.interfaces

interface DevSupportManager
