/*
 * Implements the named function insert(collection, object, index, unique). The first operand is
 * copied into a new Vector and the object is added to that copy. An optional index gives the
 * position, and an optional unique flag first removes elements equal to the object. The result is
 * the copy, so the source collection is left unchanged.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Generic function that inserts a given object into a collection.
 */
public class InsertFunction extends AbstractGenericFunction {

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType)
			throws ExpressionParserException {

		assertCompatibleValueType(EvaluableExpression.TYPE_COLLECTION, expectedValueType);

		Collection col = ExpressionEvaluator.getAsCollection(operand[0].evaluate(request,
				EvaluableExpression.TYPE_COLLECTION));

		// Copying into a new Vector keeps the operand's own collection unmodified and gives the
		// caller a fresh list.
		Vector v = new Vector(col);

		Object newObject = operand[1].evaluate(request, EvaluableExpression.TYPE_ANY);

		// A null object is never inserted; the unchanged copy is returned before the index and
		// unique operands are evaluated.
		if (newObject == null) {
			return v;
		}

		int index = -1;
		boolean unique = false;

		if (operand.length > 2) {
			// The third operand is cast to Number directly. Without it, the index stays -1, which
			// means append at the end.
			index = ((Number) operand[2].evaluate(request, EvaluableExpression.TYPE_NUMBER)).intValue();
		}
		if (operand.length > 3) {
			unique = ObjectTransformer.getBoolean(operand[3].evaluate(request, EvaluableExpression.TYPE_BOOLEAN), false);
		}

		// With unique set, every existing element equal to the new object, checked in both
		// directions, is removed first. Null elements are left in place.
		if (unique) {
			for (Iterator iter = v.iterator(); iter.hasNext();) {
				Object object = iter.next();

				if (object != null) {
					if (object.equals(newObject) || newObject.equals(object)) {
						iter.remove();
					}
				}
			}
		}

		// The index applies to the list after removals and is capped at its size, so inserting at
		// 10 into three elements appends. For example, [a,b,c] with b at index 1 and unique set
		// becomes [a,c], then [a,b,c].
		if (index > v.size()) {
			index = v.size();
		}
		if (index < 0) {
			v.add(newObject);
		} else {
			v.add(index, newObject);
		}
		return v;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_COLLECTION;
	}

	public int getMaxParameters() {
		return 4;
	}

	public int getMinParameters() {
		return 2;
	}

	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	public String getName() {
		return "insert";
	}

}
