package persistent;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Auteur d'un projet.
 * <p>Liens avec bibliothèque XStream pour transcription de POJO en XML.</p>
 */
@XStreamAlias("author")
public class AuthorPO {

    /** Core values **/
    private String name = null;
    /**
     * Each field becomes a child element of author, named after the field, and null fields are
     * left out. Renaming a field stops files written with the previous name from mapping onto it.
     */
    private String firstname = null;
    private String phone = null;
    private String email = null;
    private String entity = null;

    /**
     * Constructeur par défaut.
     */
    public AuthorPO() {
        // Nothing to do
    }

    /**
     * @return Name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @param theName
     *            : the name of the author
     */
    public void setName(String theName) {
        // Setters store the value as given, with no trimming or format check.
        this.name = theName;
    }

    /**
     * @return Firstname
     */
    public String getFirstname() {
        return this.firstname;
    }

    /**
     * @param theFirstname
     *            : the firstname of the author
     */
    public void setFirstname(String theFirstname) {
        this.firstname = theFirstname;
    }

    /**
     * @return Phone
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * @param thePhone
     *            : the phone of the author
     */
    public void setPhone(String thePhone) {
        this.phone = thePhone;
    }

    /**
     * @return Email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * @param theEmail
     *            : the email of the author
     */
    public void setEmail(String theEmail) {
        this.email = theEmail;
    }

    /**
     * @return Entity
     */
    public String getEntity() {
        return this.entity;
    }

    /**
     * @param theEntity
     *            : the entity of the author
     */
    public void setEntity(String theEntity) {
        this.entity = theEntity;
    }
}
