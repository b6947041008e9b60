// Stand-in for OFBiz.
package org.ofbiz.core.entity;

import java.util.HashMap;

public class GenericValue extends HashMap<String, Object> {
}
