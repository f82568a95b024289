/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantBusiness {
}
