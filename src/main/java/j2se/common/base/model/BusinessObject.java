package j2se.common.base.model;

/**
 * An object that the program registers under an id of its own.
 */
public interface BusinessObject {

	/**
	 * @return the id given when the object was registered
	 */
	int getBusinessObjectId();

	/**
	 * @param anId the id given to the object
	 */
	void setBusinessObjectId(int anId);

	/**
	 * @return the kind of the object
	 */
	byte getObjectType();
}
