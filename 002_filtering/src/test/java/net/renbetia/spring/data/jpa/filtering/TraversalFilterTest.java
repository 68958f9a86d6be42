/*
 * Runs a TraversalFilter over pets.name against an in-memory H2 database in every QueryMode. It
 * shows that an owner with several matching pets comes back only once. Each mode gets its own
 * persistence unit and a database named after that mode, so the runs do not share tables.
 */
package net.renbetia.spring.data.jpa.filtering;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.stream.Stream;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityManager;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.PersistenceConfiguration;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import net.renbetia.spring.data.jpa.filtering.filters.QueryMode;
import net.renbetia.spring.data.jpa.filtering.filters.spi.Filters;

class TraversalFilterTest {

    @Entity
    static class Owner {
        @Id
        String name;
        @OneToMany(cascade = CascadeType.ALL)
        List<Pet> pets;
    }

    @Entity
    static class Pet {
        @Id
        String name;
    }

    /**
     * Matches owners that have a pet whose name begins with the first value, reached through an
     * inner join from the owner.
     */
    record PetNameStartsWith(QueryMode mode) implements TraversalFilter<String> {
        public String name() {
            return "pets.name";
        }

        public Filters.Traversal traversal() {
            return Filters.Traversal.INNER;
        }

        public Predicate condition(Root<?> root, Path<String> path, CriteriaBuilder builder, String[] values) {
            // Only values[0] is used. The test passes {"r"}, which gives the pattern "r%".
            return builder.like(path, values[0] + "%");
        }
    }

    /**
     * Builds an owner with one Pet per given name. Cascade ALL lets persisting the owner store its
     * pets too.
     */
    static Owner owner(String name, String... pets) {
        final Owner owner = new Owner();
        owner.name = name;
        owner.pets = Stream.of(pets).map(petName -> {
            final Pet pet = new Pet();
            pet.name = petName;
            return pet;
        }).toList();
        return owner;
    }

    @ParameterizedTest
    @EnumSource(QueryMode.class)
    void returnsEachMatchingRowOnce(QueryMode mode) {
        final EntityManager em = new PersistenceConfiguration(mode.name()).managedClass(Owner.class).managedClass(Pet.class)
                .property(PersistenceConfiguration.JDBC_URL, "jdbc:h2:mem:" + mode)
                .property(PersistenceConfiguration.SCHEMAGEN_DATABASE_ACTION, "create")
                .createEntityManagerFactory().createEntityManager();
        em.getTransaction().begin();
        // ann has two pets starting with r, rex and rover, while cid's only pet, tom, does not
        // match.
        Stream.of(owner("ann", "rex", "rover"), owner("cid", "tom")).forEach(em::persist);
        final CriteriaBuilder builder = em.getCriteriaBuilder();
        final CriteriaQuery<String> query = builder.createQuery(String.class);
        final Root<Owner> root = query.from(Owner.class);
        query.select(root.get("name")).where(new PetNameStartsWith(mode).toPredicate(root, query, builder, new String[] {"r"}));
        // A single "ann" shows that neither mode repeats the owner for its second matching pet.
        assertThat(em.createQuery(query).getResultList()).containsExactly("ann");
    }

}
