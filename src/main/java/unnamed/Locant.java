/*
 * Represents a position label: either fixed text, or a number with optional primes, infix,
 * superscript, suffix and a parent locant printed in parentheses. Ordering and equality both go
 * through compareLocant, while hashCode uses toString. increment and decrement shift a locant
 * together with its whole parent chain, which keeps ring-closing pairs such as 1(6) in step. The
 * primed flag decides whether primes print before or after the infix.
 */
package unnamed;

public final class Locant implements Comparable {

    /**
     * The value stays 1, but toString returns the text and compareLocant compares texts first.
     */
    public Locant(String text) {
        this.value = 1;
        this.primed = true;
        this.text = text;
    }

    public Locant(int value) {
        this.value = 1;
        this.primed = true;
        this.value = value;
    }
    
    public Locant(int value, Locant parent) {
        this.value = 1;
        this.primed = true;
        this.value = value;
        this.parent = parent;
    }
    
    public Locant(int value, Locant parent, String infix, int primes) {
        this.value = 1;
        this.primed = true;
        this.value = value;
        this.parent = parent;
        this.infix = infix;
        this.primes = primes;
    }

    public final int getValue() {
        return this.value;
    }

    public final Locant getParent() {
        return this.parent;
    }

    /**
     * The do-while changes this locant and then each parent in turn. Example: 1(6) becomes 2(7).
     */
    public final void increment() {
        Locant l = this;
        do {
            l.value += 1;
        } while ((l = l.parent) != null);
    }

    public final void decrement() {
        Locant l = this;
        do {
            l.value -= 1;
        } while ((l = l.parent) != null);
    }

    /**
     * Numeric values compare as numbers, so 2 sorts before 10. Ties are broken in this order: an
     * absent infix first, fewer primes, primed before unprimed, lower superscript, an absent
     * parent first.
     */
    public final int compareLocant(Locant locant) {
        Locant l0 = this;
        Locant l1 = locant;
        // a text locant on this side only sorts before a plain one
        while (l0.text == null || l1.text != null) {
            if (l0.text == null && l1.text != null) {
                return 1;
            }
            
            if (l0.text != null && l1.text != null && !l0.text.equals(l1.text)) {
                return l0.text.compareTo(l1.text);
            }
            
            if (l0.value != l1.value) {
                return l0.value - l1.value;
            }
            
            if (l0.infix != null && l1.infix == null) {
                return 1;
            }
            
            if (l0.infix == null && l1.infix != null) {
                return -1;
            }
            
            if (l0.infix != null && l1.infix != null && !l0.infix.equals(l1.infix)) {
                return l0.infix.compareTo(l1.infix);
            }
            
            if (l0.primes != l1.primes) {
                return l0.primes - l1.primes;
            }
            
            if (l0.primed != l1.primed) {
                if (l0.primed) {
                    return -1;
                } else {
                    return 1;
                }
            }
            
            if (l0.superscript != l1.superscript) {
                return l0.superscript - l1.superscript;
            }
            
            if (l0.parent != null && l1.parent == null) {
                return 1;
            }
            
            if (l0.parent == null && l1.parent != null) {
                return -1;
            }
            
            // When the parents are equal or absent, the printed forms decide, which separates
            // locants that differ only in suffix.
            if (l0.parent == null || l1.parent == null || l0.parent.equals(l1.parent)) {
                return l0.toString().compareTo(l1.toString());
            }
            
            // differing parents decide the order
            l0 = l0.parent;
            l1 = l1.parent;
        }
        return -1;
    }

    /**
     * Example: value 2 with one prime and infix "a" prints "2'a" when primed and "2a'" when not. A
     * superscript prints as "^n~^".
     */
    public final String toString() {
        if (this.text != null) {
            return this.text;
        }
        
        StringBuilder sb;
        (sb = new StringBuilder()).append(this.value);
        if (this.primes > 0 && this.primed) {
            for (int i = 0; i < this.primes; i++) {
                sb.append('\'');
            }
        }
        
        if (this.infix != null) {
            sb.append(this.infix);
        }
        
        if (this.primes > 0 && !this.primed) {
            for (int i = 0; i < this.primes; i++) {
                sb.append('\'');
            }
        }
        
        if (this.superscript > 0) {
            sb.append('^');
            sb.append(this.superscript);
            sb.append("~^");
        }
        
        if (this.suffix != null) {
            sb.append(this.suffix);
        }
        
        if (this.parent != null) {
            sb.append('(');
            sb.append(this.parent.toString());
            sb.append(')');
        }
        
        return sb.toString();
    }

    /**
     * Copies the parent chain deeply, so shifting the copy leaves the original alone. The suffix
     * is not carried over.
     */
    public final Locant copy() {
        Locant l = new Locant(this.value, this.parent == null ? null : this.parent.copy(), this.infix, this.primes);
        l.text = this.text;
        l.primed = this.primed;
        l.superscript = this.superscript;
        return l;
    }

    
    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public final void setParent(Locant l) {
        this.parent = l;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final int getPrimes() {
        return this.primes;
    }

    public final void setPrimes(int primes) {
        this.primes = primes;
    }

    public final String getInfix() {
        return this.infix;
    }

    public final void setInfix(String infix) {
        this.infix = infix;
    }

    /**
     * Equality means compareLocant returns 0, so locants count as equal when they match on every
     * field compareLocant reads.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof Locant)) {
            return false;
        }
        
        Locant l = (Locant) o;
        return this.compareLocant(l) == 0;
    }

    public final int hashCode() {
        return this.toString().hashCode();
    }

    public final int compareTo(Object o) {
        Locant l = (Locant) o;
        return this.compareLocant(l);
    }

    
    private Locant parent;
    private String text;
    private String infix;
    private String suffix;
    private int value = 1;
    private int primes;
    private int superscript;
    /**
     * Together with the value default of 1 above, this is reset in every constructor.
     */
    private boolean primed = true;
}
