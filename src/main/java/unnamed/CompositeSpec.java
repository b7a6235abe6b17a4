/*
 * Presents three property groups plus a name as one spec. Each interface getter and setter
 * forwards to the group that owns the value, so writes through this object change the shared part
 * objects. copy() builds a new spec from each part's own copy() and the same name. equals compares
 * the three parts and the name, and hashCode XORs the part hashes with the name's.
 */
package unnamed;

// Compose all the parts into one
public final class CompositeSpec implements ValueHolder, FeatureSettings, Copyable, NamedSpec {

	/**
	 * The references are final, but the parts are mutable and the getters below return them live,
	 * so changes made through them show up in this spec.
	 */
	private final FirstProperties first;
	private final SecondProperties second;
	private final ThirdProperties third;

	private String name;
	public CompositeSpec(FirstProperties params,
						 SecondProperties params2,
						 ThirdProperties params3,
						 String sourceName) {
		this.first = params;
		this.second = params2;
		this.third = params3;
		this.name = sourceName;
	}

	/**
	 * Each set bit of i replaces one argument with a default: 1 the first part, 2 the second, 4
	 * the third, and 8 sets the name to null. For example, i = 5 builds new first and third parts
	 * and keeps params2 and sourceName. The marker is not read.
	 */
	public CompositeSpec(FirstProperties params,
						 SecondProperties params2,
						 ThirdProperties params3,
						 String sourceName,
						 int i,
						 DefaultArgsMarker marker) {
		this((i & 1) != 0 ? new FirstProperties(null, null, null, null, null, 31, null) : params,
				(i & 2) != 0 ? new SecondProperties(null, null, null, null, null, null, 63, null) : params2,
				(i & 4) != 0 ? new ThirdProperties(null, null, null, null, 15, null) : params3,
				(i & 8) != 0 ? null : sourceName);
	}

	@Override
	public Integer getFirstOne() {
		return this.first.getFirstOne();
	}

	@Override
	public Integer getFirstTwo() {
		return this.first.getFirstTwo();
	}

	@Override
	public void setSecondOne(Integer sec1) {
		this.second.setSecondOne(sec1);
	}

	@Override
	public void setFirstTwo(Integer first2) {
		this.first.setFirstTwo(first2);
	}

	@Override
	public Integer getSecondTwo() {
		return this.second.getSecondTwo();
	}

	@Override
	public CompositeSpec copy() {
		// How deep the copy goes depends on each part's own copy method; the name String is
		// shared.
		return new CompositeSpec(this.first.copy(),
				this.second.copy(),
				this.third.copy(),
				getName());
	}

	public final FirstProperties getFirstPart() {
		return first;
	}

	public final ThirdProperties getThirdPart() {
		return third;
	}

	public final SecondProperties getSecondPart() {
		return second;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getThirdOne() {
		return this.third.getThirdOne();
	}

	@Override
	public Integer getSecondOne() {
		return this.second.getSecondOne();
	}

	@Override
	public Integer getSecondThree() {
		return this.second.getSecondThree();
	}

	@Override
	public Integer getFirstThree() {
		return this.first.getFirstThree();
	}

	@Override
	public Integer getThirdTwo() {
		return this.third.getThirdTwo();
	}

	@Override
	public void setNegative(Boolean negative) {
		this.third.setNegative(negative);
	}

	@Override
	public Integer getSecondFour() {
		return this.second.getSecondFour();
	}

	@Override
	public void setThirdOne(Integer first2) {
		this.third.setThirdOne(first2);
	}

	@Override
	public void setSecondTwo(Integer sec2) {
		this.second.setSecondTwo(sec2);
	}

	@Override
	public void setFirstThree(Integer first3) {
		this.first.setFirstThree(first3);
	}

	@Override
	public void setThirdTwo(Integer third2) {
		this.third.setThirdTwo(third2);
	}

	@Override
	public void setThirdThree(Integer third3) {
		this.third.setThirdThree(third3);
	}

	@Override
	public void setSecondMode(Mode sec2) {
		this.second.setSecondMode(sec2);
	}

	@Override
	public Label getSecondLabel() {
		return this.second.getSecondLabel();
	}

	@Override
	public void setSecondThree(Integer second3) {
		this.second.setSecondThree(second3);
	}

	@Override
	public void setSecondFour(Integer second4) {
		this.second.setSecondFour(second4);
	}

	@Override
	public void setFirstFour(Integer first4) {
		this.first.setFirstFour(first4);
	}

	@Override
	public Integer getThirdThree() {
		return this.third.getThirdThree();
	}

	@Override
	public Integer getSecondFive() {
		return this.second.getSecondFive();
	}

	@Override
	public void setSecondSix(Integer second5) {
		this.second.setSecondSix(second5);
	}

	@Override
	public Integer getFirstFour() {
		return this.first.getFirstFour();
	}

	@Override
	public void setFirstFive(Integer first5) {
		this.first.setFirstFive(first5);
	}

	@Override
	public Mode getSecondMode() {
		return this.second.getSecondMode();
	}

	@Override
	public void setSecondLabel(Label secondLabel) {
		this.second.setSecondLabel(secondLabel);
	}

	@Override
	public Integer getFirstFive() {
		return this.first.getFirstFive();
	}

	@Override
	public void setFirstSix(Integer first6) {
		this.first.setFirstSix(first6);
	}

	@Override
	public Boolean isNegative() {
		return this.third.isNegative();
	}

	@Override
	public boolean equals(Object other) {
		// Also returns false for null, since instanceof is false for null.
		if (!(other instanceof CompositeSpec)) {
			return false;
		}

		CompositeSpec that = (CompositeSpec) other;
		return ObjectEquality.areEqual(that.first, this.first)
				&& (ObjectEquality.areEqual(that.second, this.second))
				&& (ObjectEquality.areEqual(that.third, this.third))
				&& (ObjectEquality.areEqual(that.name, this.name));
	}

	@Override
	public int hashCode() {
		// All three parts must be non-null here or this throws NullPointerException; a null name
		// contributes 0. Because XOR is used, two parts with the same hash cancel each other out.
		int hash = (first.hashCode() ^ second.hashCode() ^ third.hashCode());
		hash ^= (this.name != null) ? this.name.hashCode() : 0;
		return hash;
	}
}
