package model;

/**
 * Classe représentant un auteur d'un projet. 
 * Author.java
 */
public class Author {

    /** nom de l'auteur */
    private String name = null;
    /** prénom de l'auteur */
    private String firstname = null;
    /** téléphone de l'auteur */
    private String phone = null;
    /** email de l'auteur */
    private String email = null;
    /** entité de l'auteur */
    private String entity = null;

    
    /**
     * Getter pour le nom de l'auteur.
     *
     * @return name
     */
    public String getName() {
        // All five fields start null and no setter checks its argument, so every getter may return
        // null.
        return this.name;
    }

    /**
     * Setter pour le nom de l'auteur.
     * 
     * @param theName nom de l'auteur
     */
    public void setName(String theName) {
        // The value is stored exactly as given, with no trimming or validation.
        this.name = theName;
    }

    /**
     * Getter pour le prénom de l'auteur.
     * 
     * @return firstname
     */
    public String getFirstname() {
        return this.firstname;
    }

    /**
     * Setter pour le prénom de l'auteur.
     * 
     * @param theFirstname prénom de l'auteur
     */
    public void setFirstname(String theFirstname) {
        this.firstname = theFirstname;
    }

    /**
     * Getter pour le téléphone de l'auteur.
     * 
     * @return phone
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * Setter pour le téléphone de l'auteur.
     * 
     * @param thePhone Téléphone de l'auteur
     */
    public void setPhone(String thePhone) {
        // Kept as given; no format check is made on the phone number.
        this.phone = thePhone;
    }

    /**
     * Getter pour l'email de l'auteur.
     * 
     * @return email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * Setter pour l'email de l'auteur.
     * 
     * @param theEmail Email de l'auteur
     */
    public void setEmail(String theEmail) {
        // Kept as given; no format check is made on the email address.
        this.email = theEmail;
    }

    /**
     * Getter pour l'entité de l'auteur.
     * 
     * @return entity
     */
    public String getEntity() {
        return this.entity;
    }

    /**
     * Setter pour l'entité de l'auteur.
     * 
     * @param theEntity Entité de l'auteur
     */
    public void setEntity(String theEntity) {
        this.entity = theEntity;
    }

}
