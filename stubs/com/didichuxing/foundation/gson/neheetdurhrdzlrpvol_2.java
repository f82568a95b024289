// Stand-in for the maker's RPC library (not served): the scrambled name of the Gson reply codec.
package com.didichuxing.foundation.gson;

public class neheetdurhrdzlrpvol_2 extends GsonSerializer {
}
