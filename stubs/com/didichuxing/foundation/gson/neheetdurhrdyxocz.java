// Stand-in for the maker's RPC library (not served): the scrambled name of the Gson request codec.
package com.didichuxing.foundation.gson;

public class neheetdurhrdyxocz extends GsonSerializer {
}
