// Stand-in for the RPC library's HTTP response type, under the name the code uses; the search
// text hook takes and returns it and reads nothing of it.
package com.didichuxing.foundation.net.rpc.http;

public class CoordinateTypeHelper {
}
