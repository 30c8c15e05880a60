package j2se.index.store;

import j2se.common.base.model.BusinessObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps business objects by their id.
 */
public class ObjectStore {

	private final Map<Integer, BusinessObject> objects = new HashMap<>();

	/**
	 * @param object the registered object to keep
	 */
	public void add(final BusinessObject object) {
		this.objects.put(object.getBusinessObjectId(), object);
	}

	/**
	 * @param id the object's id
	 * @return the object, or null if none has the id
	 */
	public BusinessObject get(final int id) {
		return this.objects.get(id);
	}
}
